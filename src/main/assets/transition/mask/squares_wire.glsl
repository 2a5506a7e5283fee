precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 cell = floor(texCoord * 10.0) / 10.0;
    float d = (cell.x + cell.y) * 0.5;
    float local = clamp((progress * 1.5 - d) * 2.0, 0.0, 1.0);
    vec2 inCell = abs(fract(texCoord * 10.0) - 0.5);
    gl_FragColor = mix(a, b, step(max(inCell.x, inCell.y), local * 0.5));
}
