precision mediump float;

uniform sampler2D from;
uniform sampler2D to;
uniform float progress;
uniform vec2 resolution;
varying vec2 texCoord;

void main() {
    vec4 a = texture2D(from, texCoord);
    vec4 b = texture2D(to, texCoord);
    vec2 p = texCoord - 0.5;
    float angle = atan(p.y, p.x) + 3.14159265;
    float blade = mod(angle, 1.5707963) / 1.5707963;
    gl_FragColor = mix(a, b, step(blade, progress));
}
